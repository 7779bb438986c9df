/*
 * Gives upload code one shared TransferUtility per S3Config: callers build the holder with a
 * config, then call getTransferUtility with a Context whenever they need it, and each call after
 * the first returns the stored instance.
 */
package app.s3transfer;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * Holds the S3 config and builds its TransferUtility once, on first use, with the config's bucket
 * as the default bucket.
 */
public final class TransferUtilityHolder {
    private final S3Config config;
    private TransferUtility transferUtility;

    public TransferUtilityHolder(S3Config config) {
        this.config = config;
    }

    public S3Config getConfig() {
        return config;
    }

    /**
     * Synchronized so two threads making the first call at once cannot build two clients; only the
     * first caller's context is kept, and later contexts are ignored.
     */
    public synchronized TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            AmazonS3Client client = new AmazonS3Client(
                    new BasicAWSCredentials(config.getAccessKey(), config.getSecretKey()));
            transferUtility = TransferUtility.builder()
                    .context(context)
                    .s3Client(client)
                    .defaultBucket(config.getBucketName())
                    .build();
        }
        return transferUtility;
    }
}
