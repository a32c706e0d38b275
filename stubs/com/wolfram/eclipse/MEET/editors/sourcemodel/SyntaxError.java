package com.wolfram.eclipse.MEET.editors.sourcemodel;

/**
 * Stand-in for the plug-in's error record; its type is its text.
 */
public class SyntaxError {
  private final String category;
  private final String type;
  private final int charStart;

  public SyntaxError(final String errorCategory, final String errorType, final int errorNumber,
                     final int charStartP, final int charEnd) {
    category = errorCategory;
    type = errorType;
    charStart = charStartP;
  }

  public boolean isWarning() {
    return "Warning".equals(category);
  }

  public int getCharStart() {
    return charStart;
  }

  public String getLongText() {
    return type;
  }
}
