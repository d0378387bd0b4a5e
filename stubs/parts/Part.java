// Stand-in for a library array element type (obfuscated name).
package parts;

public class Part {
}
