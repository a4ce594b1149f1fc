package misano.learn.clocklite;

/**
 * The database helper module; the screens here only hold a field of this type, and modutil runs
 * its queries through its own _executememotable.
 */
public class dbutils {
}
