package app.s3transfer;

/**
 * Keys and addresses of one S3 bucket: uploads go to bucketName; an uploaded key is shown under
 * cdnUrl, or under baseUrl when cdnUrl is empty.
 */
public final class S3Config {
    private final String accessKey;
    private final String secretKey;
    private final String bucketName;
    private final String cdnUrl;
    private final String baseUrl;

    public S3Config(String accessKey, String secretKey, String bucketName, String cdnUrl, String baseUrl) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.bucketName = bucketName;
        this.cdnUrl = cdnUrl;
        this.baseUrl = baseUrl;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
