/*
 * Holds one decoded server item as fields with getters only. Since there are no setters, values
 * can only arrive through reflection-based decoding from the JSON, and they are read-only
 * afterwards. Most fields are Strings even where they hold amounts or counts, so readers get text
 * to show or parse. Being Serializable lets a whole item travel in an Intent extra; TaskActivity
 * reads it under the key "data".
 */
package net.dalteto.appzuri.videostatusking.models;

import java.io.Serializable;

/**
 * One item of any server answer: a user, an ad unit, a task, a payment method or request, a news
 * item, a support message or the wallet figures. Each answer fills only its own fields; the field
 * names are the JSON keys.
 */
public class Data implements Serializable {
    private String id;
    private String name;
    private String email;
    private String mobile;
    /**
     * LoginActivity stores this value, and later requests such as TaskActivity's task update send
     * it back to the server.
     */
    private String secret;
    private String referral_code;
    private String type;
    private String code;
    private String isActive;
    private String task;
    /**
     * Together with task and index, this identifies the task in TaskActivity's update call.
     */
    private String level;
    private String index;
    /**
     * Unlike the String fields, which stay null when their key is absent, this int defaults to 0.
     */
    private int flag;
    private String title;
    private String message;
    private String sender;
    /**
     * NotificationAdapter reads this as a time string and converts it to milliseconds for its
     * time-ago text.
     */
    private String updateAt;
    private String paymentMethod;
    private String amount;
    private String count;
    private String status;
    private String requestAt;
    private String totalBalance;
    private String currentWallet;
    private String referralBalance;
    private String withdrawalBalance;
    private String request_balance;
    /**
     * This int also defaults to 0 when the answer lacks the key.
     */
    private int total_referral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSecret() {
        return secret;
    }

    public String getReferralCode() {
        return referral_code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getTask() {
        return task;
    }

    public String getLevel() {
        return level;
    }

    public String getIndex() {
        return index;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSender() {
        return sender;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestAt() {
        return requestAt;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getCurrentWallet() {
        return currentWallet;
    }

    public String getReferralBalance() {
        return referralBalance;
    }

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public String getRequest_balance() {
        return request_balance;
    }

    public int getTotal_referral() {
        return total_referral;
    }
}
