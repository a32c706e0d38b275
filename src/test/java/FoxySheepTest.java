/*
 * Writes Mathematica source to a temporary file, runs FoxySheep's main on it with standard output
 * captured, and compares what main prints.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.Test;

/**
 * Runs FoxySheep on files it writes and checks what it prints.
 */
public class FoxySheepTest {
  private static final String BAD = "h[x_] := {x, 2]\n";
  private static final String LINT = "f[x_] := Module[{y, z = 2}, x + z]\n"
      + "With[{b = 1}, Block[{c, d}, b + d]]\n";

  private static String run(final String... args) throws Exception {
    // The first argument comes in as source text and is replaced by the temporary file's path, so
    // main receives a file name.
    args[0] = Files.writeString(Files.createTempFile("foxy", ".m"), args[0]).toString();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    FoxySheep.main(args);
    System.setOut(old);
    return out.toString();
  }

  @Test
  public void printsSyntaxErrors() throws Exception {
    // 14 is the character offset of the ']' that stands where the '}' closing the list opened at
    // offset 9 is expected.
    assertEquals("W false C 14: '}' expected.\n", run(BAD));
    assertEquals("", run("f[x_] := x^2\ng[y_] := f[y] + 1\n"));
  }

  @Test
  public void printsUnusedLocalsWithLint() throws Exception {
    // 17 and 56 are the character offsets of y and c in LINT; z, b and d each appear in their
    // bodies, so no line names them.
    assertEquals("W true C 17: Local variable y is never used\n"
        + "W true C 56: Local variable c is never used\n", run(LINT, "true"));
    // Without the "true" argument, LINT prints nothing, since it parses without error.
    assertEquals("", run(LINT));
    assertEquals("W false C 14: '}' expected.\n", run(BAD, "true"));
  }
}
