/*
 * Holds three static, mutable AppItem lists that all callers reach as one shared state.
 */
package app.connection.state;

import app.list.AppItem;

import java.util.ArrayList;

public class ItemLists {
    public static ArrayList<AppItem> systemApps = new ArrayList<>();
    public static ArrayList<AppItem> secondaryItems = new ArrayList<>();
    public static ArrayList<AppItem> userApps = new ArrayList<>();

}
