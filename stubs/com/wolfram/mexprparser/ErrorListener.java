package com.wolfram.mexprparser;

import com.wolfram.mexpr.IMExprToken;

/**
 * Stand-in for the plug-in's parser error listener.
 */
public interface ErrorListener {
  void errorHappened(String category, String type, int number, IMExprToken start,
                     IMExprToken end);

  void seriousParseError(String strDescription);
}
