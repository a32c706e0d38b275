package com.wolfram.eclipse.MEET.utilities;

/**
 * Stand-in for the plug-in's source buffer: holds the text.
 */
public class StringSourceBufferImpl {
  private final String text;

  public StringSourceBufferImpl(final String textP) {
    text = textP;
  }

  public String getText() {
    return text;
  }
}
