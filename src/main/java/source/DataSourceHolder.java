package source;

/**
 * Where one media segment is read from.
 */
public final class DataSourceHolder {
    public final String uri;
    public final long start;
    public final long length;

    public DataSourceHolder(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
