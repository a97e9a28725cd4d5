/*
 * Exercises the PetDataStore singleton under Robolectric. Each add, delete, select and weight call
 * must update the in-memory lists, persist them so that a fresh DataManager.KvStore reads the same
 * values, and post the matching LiveEventBus event. The first test subscribes to the event keys
 * with forever observers, drains the main looper to collect what was posted, and has those
 * observers removed after the test so later tests start without stale listeners. The second test
 * covers replacement by id and the removal of a pet's records along with the pet.
 */
package com.hs.shohuww.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.data.YxxjWeightEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PetDataStoreTest {

    /**
     * These are the event keys the store posts on; listen subscribes to each of them, so one
     * recorded list shows the order of events across keys.
     */
    private static final String[] KEYS = {"addPetDataSuccess", "deletePetDataSuccess",
        "addPetTimeSuccess", "deletePetTimeSuccess", "addCasebook", "changeSelectedPetId"};

    private final PetDataStore store = PetDataStore.INSTANCE;
    /**
     * Each observer is kept under its key so that stopListening can remove exactly the observers
     * listen added.
     */
    private final Map<String, Observer<Object>> observers = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();

    private void listen() {
        for (String key : KEYS) {
            // Each delivery becomes a "key=value" string, so the expected lists compare the
            // payloads as text as well as their order.
            Observer<Object> observer = value -> events.add(key + "=" + value);
            observers.put(key, observer);
            LiveEventBus.get(key).observeForever(observer);
        }
    }

    /**
     * This runs even when an assertion fails, so observers do not outlive their test; in a test
     * that never calls listen, the map is empty and nothing is removed.
     */
    @After
    public void stopListening() {
        for (Map.Entry<String, Observer<Object>> entry : observers.entrySet()) {
            LiveEventBus.get(entry.getKey()).removeObserver(entry.getValue());
        }
    }

    private List<String> takeEvents() {
        // Robolectric holds bus deliveries on the paused main looper until it is idled, so the
        // looper is drained before the recorded events are copied.
        ShadowLooper.idleMainLooper();
        // The events are copied and then cleared, so each call returns only the events posted
        // since the previous call.
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    private static ShwwPetDataEntity pet(long id, String name) {
        // The tests rebuild entities from the same arguments instead of keeping references, so the
        // list assertions depend on the entities comparing by value.
        return new ShwwPetDataEntity(id, "", name, "英国短毛猫", 1, 1, null, 4.5, "kg",
            1_600_000_000_000L, 1_590_000_000_000L, 1, "", 0);
    }

    private static ShwwPetTimeEntity time(long petId, long id) {
        // The date is offset by the id, so distinct ids also give distinct timestamps.
        return new ShwwPetTimeEntity(petId, id, "喂食", 1_700_000_000_000L + id, "note" + id);
    }

    private static ShwwCasebookEntity casebook(long petId, long id) {
        return new ShwwCasebookEntity(id, petId, "医院" + id, 1_700_000_000_000L, "detail", "");
    }

    private static ShwwWeightInfoEntity weight(double kg) {
        return new ShwwWeightInfoEntity(1_700_000_000_000L, kg);
    }

    @Test
    public void recordsLastInTheStoreAndEachChangePostsItsEvent() {
        listen();
        ShwwPetDataEntity mimi = pet(11L, "咪咪");
        store.addPetData(mimi);
        store.addPetData(pet(12L, "旺财"));
        store.setSelectedPetId(12L);
        store.addPetTime(time(11L, 1L));
        store.addCasebook(casebook(11L, 5L));
        store.saveWeightInfo(11L, weight(4.5));
        // Saving a weight posts none of the listened keys, so six calls yield five events. Pet
        // events carry the pet id, the casebook event carries the entity itself, and the time
        // event's payload prints as empty.
        assertEquals(Arrays.asList("addPetDataSuccess=11", "addPetDataSuccess=12",
            "changeSelectedPetId=12", "addPetTimeSuccess=", "addCasebook=" + casebook(11L, 5L)),
            takeEvents());

        // A new store object reads the same SharedPreferences, as the app does after a restart.
        DataManager.KvStore reread = new DataManager.KvStore();
        // The selection is read back under SELECTED_PETID; the 0L default would show up only if
        // nothing had been saved.
        assertEquals(12L, reread.getLong("SELECTED_PETID", 0L));
        assertEquals(Arrays.asList(mimi, pet(12L, "旺财")), reread.getDecodable("PETDATA_LIST"));
        assertEquals(Arrays.asList(time(11L, 1L)), reread.getDecodable("PETTIME_LIST"));
        assertEquals(Arrays.asList(casebook(11L, 5L)), reread.getDecodable("CASEBOOK_LIST"));
        // Weights are stored per pet, as one YxxjWeightEntity that holds that pet's array of
        // readings.
        assertEquals(Arrays.asList(new YxxjWeightEntity(11L, new ShwwWeightInfoEntity[] {weight(4.5)})),
            reread.getDecodable("PETWEIGHT_LIST"));

        // Freshly built entities are passed in, so deletion does not depend on holding the stored
        // instance.
        store.deletePetTime(time(11L, 1L));
        store.deletePetData(pet(12L, "旺财"));
        // Deletes post their own keys; the pet deletion carries id 12, and the time deletion, like
        // the add, prints as empty.
        assertEquals(Arrays.asList("deletePetTimeSuccess=", "deletePetDataSuccess=12"), takeEvents());
        assertTrue(store.getPetTimeList().isEmpty());
        assertEquals(Arrays.asList(mimi), store.getPetDataList());
    }

    @Test
    public void replacesByIdAndDeletesAPetWithItsRecords() {
        store.addPetData(pet(1L, "咪咪"));
        store.addPetData(pet(2L, "旺财"));
        // Re-adding id 1 replaces the stored pet and moves it to the end, so the order becomes 2
        // then 1, with the new name.
        store.addPetData(pet(1L, "咪咪二号"));
        assertEquals(Arrays.asList(pet(2L, "旺财"), pet(1L, "咪咪二号")), store.getPetDataList());

        store.addPetTime(time(1L, 7L));
        ShwwPetTimeEntity edited = time(1L, 7L);
        edited.setRemarks("changed");
        // Time entries are also replaced by id, so only the edited copy of entry 7 remains.
        store.addPetTime(edited);
        store.addPetTime(time(2L, 8L));
        assertEquals(Arrays.asList(edited, time(2L, 8L)), store.getPetTimeList());

        ShwwCasebookEntity visit = casebook(1L, 3L);
        visit.setHospital("新医院");
        store.addCasebook(casebook(1L, 3L));
        // Casebooks are replaced by id in the same way; the later visit 3 wins, so its new
        // hospital is what is stored.
        store.addCasebook(visit);
        store.addCasebook(casebook(2L, 4L));
        assertEquals(Arrays.asList(visit, casebook(2L, 4L)), store.getCasebookList());

        // Each reading is appended to the pet's history, in order.
        store.saveWeightInfo(1L, weight(4.0));
        store.saveWeightInfo(2L, weight(9.0));
        store.saveWeightInfo(1L, weight(4.2));
        assertEquals(Arrays.asList(weight(4.0), weight(4.2)),
            Arrays.asList(store.findWeightEntity(1L).getWeightInfoList()));
        // Pet 2's reading, saved in between, goes into its own entity, so pet 1 holds two readings
        // and the store holds two weight entities.
        assertEquals(2, store.getWeightList().size());

        // Deleting pet 1 also drops its weight entity, time entries and casebooks, while pet 2's
        // records stay in place.
        store.deletePetData(pet(1L, "咪咪二号"));
        assertEquals(Arrays.asList(pet(2L, "旺财")), store.getPetDataList());
        assertNull(store.findPetData(1L));
        assertNull(store.findWeightEntity(1L));
        assertEquals(Arrays.asList(time(2L, 8L)), store.getPetTimeList());
        assertEquals(Arrays.asList(casebook(2L, 4L)), store.getCasebookList());
        assertEquals(Arrays.asList(weight(9.0)),
            Arrays.asList(store.findWeightEntity(2L).getWeightInfoList()));

    }
}
