/*
 * Turns parser error callbacks into SyntaxError records appended to a caller-supplied list,
 * converting the start and end tokens into a character span.
 */
package com.wolfram.eclipse.MEET.editors.sourcemodel;

import com.wolfram.mexpr.IMExprToken;
import com.wolfram.mexprparser.ErrorListener;

import java.util.List;

/**
 * Collects parser errors as SyntaxError objects into the given list.
 */
final class ErrorCollector implements ErrorListener {
  /**
   * Shared with the caller that passed it in; entries are only appended here, never removed.
   */
  final List errors;
  
  ErrorCollector(final List errorsP) {
    super();
    errors = errorsP;
  }
  
  @SuppressWarnings("unchecked")
  public void errorHappened(final String errorCategory, final String errorType,
                             final int errorNumber,
                             final IMExprToken startToken,
                             final IMExprToken endToken) {
    int charStart = 0;
    int charEnd = 0;
    
    if (startToken != null) {
      charStart = startToken.getCharStart();
    }
    
    // A missing end token gives a zero-length span at charStart, e.g. a start token at 12 with no
    // end token yields 12 to 12.
    if (endToken !=null) {
      charEnd = endToken.getCharEnd();
    } else {
      charEnd = charStart;
    }
    
    errors.add(new SyntaxError(errorCategory, errorType, errorNumber,
                               charStart, charEnd));
  }

  /**
   * Adds nothing to errors; only errorHappened records entries.
   */
  public void seriousParseError(String strDescription) {
  }

}
