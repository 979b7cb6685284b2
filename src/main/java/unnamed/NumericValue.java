/*
 * Parses the text once, in the constructor, by recursive descent into a tree of Node objects,
 * recording each variable as it is met. Precedence runs from parseSum (+ -) through parseProduct
 * (* / and implicit products), parseUnary (sign) and parsePower (^) down to parseAtom. A failed
 * parse or leftover text leaves root null, which the queries treat as not evaluable and evaluation
 * as NaN. bindVariables sets the map that isDefined and doubleValue read; evaluateWith takes its
 * own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One side of a typed formula: an arithmetic expression over single-letter variables, with
 * numbers, + - * / ^, brackets, implicit products such as 2x, and the functions sin, cos, tan,
 * sqrt, log, ln and abs. Text that does not parse is kept but cannot be evaluated.
 */
public final class NumericValue {
    /**
     * A name matches only when "(" follows it directly, so "sinx" is the product of the variables
     * s, i, n and x.
     */
    private static final String[] FUNCTIONS = {"sqrt", "sin", "cos", "tan", "log", "abs", "ln"};

    private final String text;
    private final ArrayList<String> variables = new ArrayList<>();
    private Node root;
    /**
     * Starts empty, so any expression with variables is undefined until values are bound.
     */
    private Map bound = new HashMap();

    // parser state
    private int pos;

    public NumericValue(String expression) {
        // Spaces are removed and ×, ÷ and the minus sign become ASCII operators, so "2 × x" parses
        // as "2*x" and equals "2x".
        this.text = expression.replace(" ", "").replace('\u00d7', '*').replace('\u00f7', '/').replace('\u2212', '-');
        try {
            pos = 0;
            Node parsed = parseSum();
            // Text left after a complete sum rejects the whole expression: in "2)" pos stops at 1
            // of 2, so root is null.
            root = pos == text.length() ? parsed : null;
        } catch (RuntimeException e) {
            root = null;
        }
    }

    /**
     * The variables in order of first appearance, each once.
     */
    public List<String> variables() {
        return new ArrayList<>(variables);
    }

    public List<String> getVariables() {
        return variables();
    }

    public List<String> listVariables() {
        return variables();
    }

    /**
     * True for a lone number or variable.
     */
    public boolean isSingle() {
        // "-3" is a negation node, not a number leaf, so it is not single.
        return root != null && (root.op == 'n' || root.op == 'v');
    }

    public boolean isPlainVariable() {
        return root != null && root.op == 'v';
    }

    public boolean isEvaluable() {
        return root != null;
    }

    public boolean isConstant() {
        return root != null && variables.isEmpty();
    }

    /**
     * Later calls to doubleValue and isDefined read the variables from values.
     */
    public void bindVariables(Map values) {
        this.bound = values;
    }

    /**
     * True when the expression parses and every variable has a numeric bound value.
     */
    public boolean isDefined() {
        // This checks only that values exist: "sqrt(x)" with x = -1 is defined, yet doubleValue
        // gives NaN.
        if (root == null) {
            return false;
        }
        for (String name : variables) {
            if (Double.isNaN(toNumber(bound.get(name)))) {
                return false;
            }
        }
        return true;
    }

    public double doubleValue() {
        return evaluateWith(bound);
    }

    /**
     * The value with the variables taken from values; NaN when the text does not parse or a
     * variable has no numeric value.
     */
    public double evaluateWith(Map values) {
        // A null map is allowed; each variable then reads as NaN.
        return root == null ? Double.NaN : root.eval(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumericValue && ((NumericValue) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }

    private static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return Double.NaN;
    }

    private char peek() {
        // '\0' matches no operator, digit or letter, so it ends every loop and makes parseAtom
        // throw at the end of the text.
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    private Node parseSum() {
        Node left = parseProduct();
        while (peek() == '+' || peek() == '-') {
            // Left to right: "5-2-1" builds (5-2)-1 = 2.
            char op = text.charAt(pos++);
            left = new Node(op, left, parseProduct());
        }
        return left;
    }

    // A factor directly followed by a number, letter or bracket is multiplied by it.
    private Node parseProduct() {
        Node left = parseUnary();
        while (true) {
            char c = peek();
            if (c == '*' || c == '/') {
                pos++;
                left = new Node(c, left, parseUnary());
            } else if (c == '(' || Character.isLetterOrDigit(c) || c == '.' || c == '\u03c0') {
                // The implicit factor goes through parsePower, so "2x^2" is 2*(x^2) and "xy" is
                // x*y.
                left = new Node('*', left, parsePower());
            } else {
                return left;
            }
        }
    }

    private Node parseUnary() {
        if (peek() == '-') {
            pos++;
            // Sign binds looser than ^, so "-x^2" is -(x^2).
            return new Node('~', parseUnary(), null);
        }
        if (peek() == '+') {
            pos++;
            return parseUnary();
        }
        return parsePower();
    }

    private Node parsePower() {
        Node base = parseAtom();
        if (peek() == '^') {
            pos++;
            // The exponent goes back through parseUnary, so "2^3^2" is 2^(3^2) = 512 and "2^-1" is
            // allowed.
            return new Node('^', base, parseUnary());
        }
        return base;
    }

    private Node parseAtom() {
        char c = peek();
        if (c == '(') {
            pos++;
            Node inner = parseSum();
            if (peek() != ')') {
                throw new IllegalArgumentException("Missing ) in " + text);
            }
            pos++;
            return inner;
        }
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            // Digits and dots are read together; a lone "." or "1.2.3" fails in parseDouble.
            while (Character.isDigit(peek()) || peek() == '.') {
                pos++;
            }
            Node number = new Node('n', null, null);
            number.value = Double.parseDouble(text.substring(start, pos));
            return number;
        }
        // Checked before single letters, so "pi" is never the variables p and i.
        if (c == '\u03c0' || text.startsWith("pi", pos)) {
            pos += c == '\u03c0' ? 1 : 2;
            Node number = new Node('n', null, null);
            number.value = Math.PI;
            return number;
        }
        for (String function : FUNCTIONS) {
            if (text.startsWith(function + "(", pos)) {
                // Only the name is consumed; parseAtom then reads the bracketed argument, and
                // parsePower may raise the call: "sqrt(x)^2" is (sqrt x)^2.
                pos += function.length();
                Node call = new Node('f', parseAtom(), null);
                call.name = function;
                return call;
            }
        }
        // Variables are single letters, so "ab" is a times b.
        if (Character.isLetter(c)) {
            pos++;
            Node variable = new Node('v', null, null);
            variable.name = String.valueOf(c);
            if (!variables.contains(variable.name)) {
                variables.add(variable.name);
            }
            return variable;
        }
        // Also reached by an operator with nothing after it, such as "2+".
        throw new IllegalArgumentException("Unexpected '" + c + "' in " + text);
    }

    private static final class Node {
        final char op;
        final Node left;
        final Node right;
        double value;
        String name;

        Node(char op, Node left, Node right) {
            this.op = op;
            this.left = left;
            this.right = right;
        }

        double eval(Map values) {
            switch (op) {
                case 'n':
                    return value;
                case 'v':
                    return toNumber(values == null ? null : values.get(name));
                case '~':
                    return -left.eval(values);
                case '+':
                    return left.eval(values) + right.eval(values);
                case '-':
                    return left.eval(values) - right.eval(values);
                case '*':
                    return left.eval(values) * right.eval(values);
                case '/':
                    return left.eval(values) / right.eval(values);
                case '^':
                    return Math.pow(left.eval(values), right.eval(values));
                default:
                    // Only 'f' nodes get here, and their names come from FUNCTIONS, so the last
                    // default serves "abs".
                    double x = left.eval(values);
                    switch (name) {
                        case "sqrt":
                            return Math.sqrt(x);
                        case "sin":
                            return Math.sin(x);
                        case "cos":
                            return Math.cos(x);
                        case "tan":
                            return Math.tan(x);
                        case "log":
                            // log is base 10, while ln is the natural logarithm.
                            return Math.log10(x);
                        case "ln":
                            return Math.log(x);
                        default:
                            return Math.abs(x);
                    }
            }
        }
    }
}
