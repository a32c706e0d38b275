package com.wolfram.eclipse.MEET.editors.sourcemodel;

import com.wolfram.eclipse.MEET.utilities.StringSourceBufferImpl;
import com.wolfram.mexpr.IMExprToken;
import java.util.ArrayList;
import java.util.List;
import org.matheclipse.parser.client.Parser;
import org.matheclipse.parser.client.ast.ASTNode;
import org.matheclipse.parser.client.ast.FunctionNode;
import org.matheclipse.parser.client.ast.SymbolNode;

/**
 * Stand-in for the plug-in's source model: Symja parses the text; the lint is a plain one.
 */
public class MathematicaSourceModel {
  private final String text;
  private final List errors = new ArrayList();
  private final List variableErrors = new ArrayList();
  private List<ASTNode> statements = new ArrayList<>();
  /** Where the next local's name is searched for. */
  private int at;

  public MathematicaSourceModel(final StringSourceBufferImpl buffer) {
    text = buffer.getText();
    ErrorCollector collector = new ErrorCollector(errors);
    try {
      statements = new Parser(false, true).parsePackage(text);
    } catch (org.matheclipse.parser.client.SyntaxError e) {
      collector.errorHappened("Syntax", e.getError(), 0, token(e.getStartOffset()),
          token(e.getStartOffset() + e.getLength()));
    } catch (RuntimeException e) {
      collector.seriousParseError(e.toString());
    }
  }

  public List getErrors() {
    return errors;
  }

  public List getVariableErrors() {
    return variableErrors;
  }

  /**
   * Returns the names of all Module, Block and With locals, and warns of each unused one.
   */
  public List getLocalVariables() {
    List names = new ArrayList();
    ErrorCollector collector = new ErrorCollector(variableErrors);
    at = 0;
    for (ASTNode statement : statements) {
      walk(statement, names, collector);
    }
    return names;
  }

  private void walk(final ASTNode node, final List names, final ErrorCollector collector) {
    if (!(node instanceof FunctionNode)) {
      return;
    }
    FunctionNode f = (FunctionNode) node;
    String head = f.get(0).toString();
    int first = 0;
    if (head.matches("Module|Block|With") && f.size() > 2
        && f.get(1).toString().startsWith("List(")) {
      at = text.indexOf(head + "[", at) + head.length();
      FunctionNode locals = (FunctionNode) f.get(1);
      for (int i = 1; i < locals.size(); i++) {
        ASTNode local = locals.get(i);
        boolean set = local instanceof FunctionNode;
        String name = (set ? ((FunctionNode) local).get(1) : local).toString();
        names.add(name);
        at = text.indexOf(name, at);
        boolean used = false;
        for (int j = 2; j < f.size(); j++) {
          used |= uses(f.get(j), name);
        }
        if (!used) {
          collector.errorHappened("Warning", "Local variable " + name + " is never used", 0,
              token(at), token(at + name.length()));
        }
        at += name.length();
        if (set) {
          walk(((FunctionNode) local).get(2), names, collector);
        }
      }
      first = 2;
    }
    for (int i = first; i < f.size(); i++) {
      walk(f.get(i), names, collector);
    }
  }

  private static boolean uses(final ASTNode node, final String name) {
    if (node instanceof FunctionNode) {
      for (ASTNode child : (FunctionNode) node) {
        if (uses(child, name)) {
          return true;
        }
      }
    }
    return node instanceof SymbolNode && name.equals(node.toString());
  }

  private static IMExprToken token(final int offset) {
    return new IMExprToken() {
      public int getCharStart() {
        return offset;
      }

      public int getCharEnd() {
        return offset;
      }
    };
  }
}
