package com.wolfram.mexpr;

/**
 * Stand-in for the plug-in's token: the characters it spans.
 */
public interface IMExprToken {
  int getCharStart();

  int getCharEnd();
}
