/**
 * Empty class with no fields or methods, so it holds no behavior.
 */
public class AboutBox {
}
