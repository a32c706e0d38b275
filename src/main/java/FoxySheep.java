import com.wolfram.eclipse.MEET.editors.sourcemodel.MathematicaSourceModel;
import com.wolfram.eclipse.MEET.editors.sourcemodel.SyntaxError;
import com.wolfram.eclipse.MEET.utilities.StringSourceBufferImpl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;

/**
 * Main program for performing syntax analysis on Mathematica source code.
 * 
 * Pass the name of the source code file as the first command line argument. If the second
 * argument is "true", variable (lint) errors are reported as well. All errors are sent to STDOUT,
 * each line giving whether it is a warning (W) and its character offset (C).
 * 
 */
public class FoxySheep {
  /**
   * The raw cast lets the untyped collections from getErrors and getVariableErrors be iterated as
   * SyntaxError without compiler warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void main(String[] arstrArguments) throws Exception {
    String strInput;

    String strSourceFile = arstrArguments[0];
    Boolean fLint = false;
    // Any second argument other than "true" (ignoring case) parses as false, so lint stays off.
    if (arstrArguments.length > 1) { fLint = Boolean.parseBoolean(arstrArguments[1]); }
    InputStream instreamSource = new FileInputStream(strSourceFile);
    ByteArrayOutputStream baosSource = new ByteArrayOutputStream();
    byte[] arBytes = new byte[1024];
    int nBytesRead = 0;
    // Reads in 1024-byte chunks until read returns -1 at end of file; a zero-length read would
    // also end the loop.
    for (nBytesRead = instreamSource.read(arBytes); nBytesRead > 0;
	 nBytesRead = instreamSource.read(arBytes)) {
	baosSource.write(arBytes, 0, nBytesRead);
    }
    instreamSource.close();
    // Bytes are decoded with the platform default charset, so offsets reported later count
    // characters of that decoding.
    strInput = baosSource.toString();
    
    MathematicaSourceModel msm = new MathematicaSourceModel(new StringSourceBufferImpl(strInput));
    for (SyntaxError se : (Collection<SyntaxError>) (Collection) msm.getErrors()) {
      System.out.println("W " + se.isWarning() + " C " + se.getCharStart() + ": " +
          se.getLongText());
    }

    if (fLint) {
      // Called before getVariableErrors, whose result depends on the local variable analysis this
      // call performs.
      msm.getLocalVariables();
      for (SyntaxError se : (Collection<SyntaxError>) (Collection) msm.getVariableErrors()) {
	System.out.println("W " + se.isWarning() + " C " + se.getCharStart() + ": " +
	    se.getLongText());
      }
    }
  }
}
