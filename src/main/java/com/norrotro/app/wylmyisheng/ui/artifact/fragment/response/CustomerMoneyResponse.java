/*
 * Holds a user count and five money totals as plain fields with getters and setters. No getter
 * computes anything, and unset fields read as 0 or 0.0.
 */
package com.norrotro.app.wylmyisheng.ui.artifact.fragment.response;

import com.norrotro.libbase.base.BaseResponse;

public class CustomerMoneyResponse extends BaseResponse {
    /**
     * An int, so a missing value cannot be told apart from a real count of zero.
     */
    private int userCount ;
    /**
     * This and the other amounts are doubles, so a total such as 0.1 plus 0.2 may print as
     * 0.30000000000000004.
     */
    private double currentAllBalance;
    /**
     * DetailResultResponse also has an orderMoneySum, but there it is typed Object.
     */
    private double orderMoneySum;
    private double usedRoyalty;
    private double cashWithdrawal;
    private double royaltyAmountSum;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public double getCurrentAllBalance() {
        return currentAllBalance;
    }

    public void setCurrentAllBalance(double currentAllBalance) {
        this.currentAllBalance = currentAllBalance;
    }

    public double getOrderMoneySum() {
        return orderMoneySum;
    }

    public void setOrderMoneySum(double orderMoneySum) {
        this.orderMoneySum = orderMoneySum;
    }

    public double getUsedRoyalty() {
        return usedRoyalty;
    }

    public void setUsedRoyalty(double usedRoyalty) {
        this.usedRoyalty = usedRoyalty;
    }

    public double getCashWithdrawal() {
        return cashWithdrawal;
    }

    public void setCashWithdrawal(double cashWithdrawal) {
        this.cashWithdrawal = cashWithdrawal;
    }

    public double getRoyaltyAmountSum() {
        return royaltyAmountSum;
    }

    public void setRoyaltyAmountSum(double royaltyAmountSum) {
        this.royaltyAmountSum = royaltyAmountSum;
    }
}
