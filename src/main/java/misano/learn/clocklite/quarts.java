package misano.learn.clocklite;

/**
 * Another module of the program; the screens here only hold a field of this type.
 */
public class quarts {
}
