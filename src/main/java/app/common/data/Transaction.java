/*
 * Holds one ledger row as five public strings that callers fill and read directly.
 */
package app.common.data;

/**
 * One row of the "tranjection" table, every column read as a string.
 */
public class Transaction {
    public String id;
    public String category;
    public String amount;
    public String date;
    public String time;
}
