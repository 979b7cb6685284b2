/*
 * Declares notification storage: batch insert and update, delete all, and two methods returning
 * NotifyFlow observers.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotifyFlow;

public interface NotifyDao {

    List insertAll(ArrayList notificationTables);

    NotifyFlow observeNotifications();

    NotifyFlow observeNotificationChanges();

    void updateAll(ArrayList notificationTables);

    void deleteAll();
}
