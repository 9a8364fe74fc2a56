/*
 * Account data for one user. Id, Mobile and Token have only getters. Balance, frozen balance, fee,
 * Integral, coupons and avatar have setters, so a held copy can be changed in place and stored
 * again with UserHelper.saveUser.
 */
package com.priletec.charge.model.entity;

/**
 * 用户
 */
public class User {

    /**
     * UserHelper.getUserId returns 0 when no User is saved, so 0 also means "no user" to its
     * callers.
     */
    private int Id;
    private String Mobile;
    private double Balance;
    private double FrozenBalance;
    private double Fee;
    private int Integral;
    private int Coupons;
    private String Avatar;
    /**
     * Has no setter, so a saved copy keeps the token it was filled with.
     */
    private String Token;

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public double getFrozenBalance() {
        return FrozenBalance;
    }

    public void setFrozenBalance(double frozenBalance) {
        FrozenBalance = frozenBalance;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    public int getCoupons() {
        return Coupons;
    }

    public void setCoupons(int coupons) {
        Coupons = coupons;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getToken() {
        return Token;
    }
}
