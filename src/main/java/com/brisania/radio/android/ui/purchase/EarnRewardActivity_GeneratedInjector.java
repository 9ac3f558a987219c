/*
 * Declares the single call through which the activity component fills EarnRewardActivity's fields.
 */
package com.brisania.radio.android.ui.purchase;

public interface EarnRewardActivity_GeneratedInjector {
  void injectEarnRewardActivity(EarnRewardActivity earnRewardActivity);
}
