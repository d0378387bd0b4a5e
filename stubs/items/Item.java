// Stand-in for a library array element type (obfuscated name).
package items;

public class Item {
}
