/*
 * Keeps one shared, growing list of messaging media items and publishes it through LiveData.
 * setList merges incoming items onto the current list by id and posts the result. updateItem
 * replaces a single item in the published list.
 */
package com.prilero.app.lib.services.messaging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilero.app.lib.dto.messaging.VmMediaItem;

import java.util.ArrayList;

public class MediaRepoMessaging {
    private static final MediaRepoMessaging instance = new MediaRepoMessaging();
    private ArrayList<VmMediaItem> latest = new ArrayList<>();
    private final MutableLiveData<ArrayList<VmMediaItem>> live = new MutableLiveData<>(latest);

    public static MediaRepoMessaging get() {
        return instance;
    }

    public LiveData<ArrayList<VmMediaItem>> live() {
        return live;
    }

    /**
     * Null is ignored, and an empty list clears everything. Otherwise new items whose id is
     * already present are skipped and the rest are appended in order. For example, current [1,2]
     * plus new [2,3] gives [1,2,3], keeping the old item 2. Ids repeated inside newList are all
     * added.
     */
    public synchronized void setList(ArrayList<VmMediaItem> newList) {
        if (newList == null) {
            return;
        }

        if (newList.isEmpty()) {
            latest = new ArrayList<>();
            live.postValue(latest);
            return;
        }

        ArrayList<VmMediaItem> currentList = latest;
        if (currentList == null) {
            latest = new ArrayList<>(newList);
            live.postValue(latest);
            return;
        }

        ArrayList<Integer> currentIds = new ArrayList<>();

        for (VmMediaItem currentItem : currentList) {
            currentIds.add(currentItem.id);
        }

        ArrayList<VmMediaItem> mergedList = new ArrayList<>(currentList);
        for (int index = 0; index < newList.size(); index++) {
            if (currentIds.contains(newList.get(index).id) == false) {
                mergedList.add(newList.get(index));
            }
        }

        latest = mergedList;
        live.postValue(mergedList);
    }

    /**
     * Edits the published value in place and calls setValue, so this must run on the main thread.
     * If no item has a matching id, nothing changes.
     */
    public void updateItem(VmMediaItem updatedItem) {
        ArrayList<VmMediaItem> list = live.getValue();

        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == updatedItem.id) {
                list.set(i, updatedItem);
                live.setValue(list);
                return;
            }
        }
    }
}
