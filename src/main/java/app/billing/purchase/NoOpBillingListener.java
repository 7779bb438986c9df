/*
 * Empty final implementation of ImageConfig, declaring no members of its own.
 */
package app.billing.purchase;

import billing.ImageConfig;

public final class NoOpBillingListener implements ImageConfig {
}
