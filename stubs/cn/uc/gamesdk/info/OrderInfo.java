package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK's paid order; the SDK stand-in never makes one. */
public class OrderInfo {
}
