/*
 * Holds a notification row, builds one from a parsed JSON map, saves a single row asynchronously,
 * and turns its action text into NotifyAction buttons. fromMap and saveAsync both set entryDate to
 * the current time in seconds since the epoch when no value is present, so stored rows carry a
 * timestamp.
 */
package com.qualera.db;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ArrayUtils;
import unnamed.KindConsumer;
import unnamed.NotifyAction;
import unnamed.ReadStatusRequest;
import unnamed.TaskRunner;

public class NotifyTable {

    public long id;

    public String hash;

    public String title;

    public String category;

    public String body;

    public String action = "";

    public boolean read = false;

    public long deadlineDate = 0;

    public long entryDate;

    public static void saveAsync(NotifyTable record) {
        ArrayList<NotifyTable> storageBuffer = new ArrayList<>();
        storageBuffer.add(record);
        for (NotifyTable upObj : storageBuffer) {
            // Only an entryDate below 1 is replaced, and the new value is in seconds, not
            // milliseconds. A positive value, such as one set by fromMap, is kept.
            if (upObj.entryDate < 1) {
                upObj.entryDate = System.currentTimeMillis() / 1000;
            }
        }
        TaskRunner.submit(new ReadStatusRequest(0, storageBuffer), new KindConsumer(1));
    }

    /**
     * hash, title, body and category must be present and non-null, because toString is called on
     * each. Numeric values must arrive as Double, which is what Gson produces for untyped maps, or
     * the cast fails. Example: a deadline_date of 12345.0 becomes 12345.
     */
    public static NotifyTable fromMap(Map card) {
        NotifyTable notifyTable = new NotifyTable();
        notifyTable.hash = card.get("hash").toString();
        notifyTable.title = AppConfig.replacePlaceholders(
            card.get("title").toString()
        );
        notifyTable.body = AppConfig.replacePlaceholders(
            card.get("body").toString()
        );
        notifyTable.category = card.get("category").toString();
        if (card.containsKey("action")) {
            notifyTable.action = card.get("action").toString();
        }
        else {
            notifyTable.action = "";
        }
        if (card.containsKey("deadline_date")) {
            notifyTable.deadlineDate = ((Double) card.get("deadline_date")).longValue();
        } else {
            notifyTable.deadlineDate = 0;
        }
        // New rows always start unread, whatever the map holds.
        notifyTable.read = false;
        if (card.containsKey("entry_date")) {
            notifyTable.entryDate = ((Double) card.get("entry_date")).longValue();
        } else {
            notifyTable.entryDate = System.currentTimeMillis() / 1000;
        }
        return notifyTable;
    }

    public final ArrayList<NotifyAction> parseActions() {
        ArrayList<NotifyAction> buttons = new ArrayList<>();
        // action is parsed as a JSON array of objects. Each element becomes one NotifyAction, with
        // ids counted from 0 in array order.
        if (!ArrayUtils.isEmpty(this.action)) {
            try {
                ArrayList<Map<String, Object>> dataList = new ArrayList<>();
                dataList = new Gson().fromJson(this.action, dataList.getClass());
                int buttonId = 0;
                for (Map<String, Object> dataMap : dataList) {
                    NotifyAction actionObj = new NotifyAction(buttonId, this, dataMap);
                    buttons.add(actionObj);
                    buttonId++;
                }
            }
            catch (Exception e) {
                // If parsing or building fails, the stack trace is printed and the buttons made
                // before the failure are returned, so the result can be partial or empty.
                e.printStackTrace();

            }
        }
        return buttons;
    }

}
