package app.zip;

/**
 * Type of CodecUtil.cachedService, which nothing sets or reads.
 */
public final class FbAnalytics {
}
