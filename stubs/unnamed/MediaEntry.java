// Stand-in for media3 MediaItem.
package unnamed;

public final class MediaEntry {
    /**
     * Keeps the raw string; the library parses it into a Uri.
     */
    public final String uri;

    MediaEntry(String uri) { this.uri = uri; }

    public static MediaEntry fromUri(String uri) { return new MediaEntry(uri); }
}
