/*
 * Stand-in for Realm's Android database (its library ships only Android native code and a Gradle
 * bytecode step, so it cannot run on the JVM): a small object store kept in memory, saved to a
 * file in the app's files folder on each commit and loaded from it at start.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Realm {

    private static final String FILE_NAME = "default.realm";

    private static File file;
    private static HashMap<Class<?>, List<RealmObject>> store = new HashMap<>();
    private static int openInstances;

    private Realm() {
    }

    /** Points the store at the app's files folder, loading what a new app finds there. */
    public static synchronized void init(Context context) {
        File appFile = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
        if (!appFile.equals(file)) {
            file = appFile;
            load();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // With every instance closed, the store is read anew from its file.
        if (openInstances == 0) {
            load();
        }
        openInstances++;
        return new Realm();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return getDefaultInstance();
    }

    @SuppressWarnings("unchecked")
    private static void load() {
        store = new HashMap<>();
        if (!file.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            store = (HashMap<Class<?>, List<RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(store);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            objects(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " has no public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects(clazz));
    }

    public void close() {
        synchronized (Realm.class) {
            openInstances--;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> List<E> objects(Class<E> clazz) {
        synchronized (Realm.class) {
            return (List<E>) store.computeIfAbsent(clazz, c -> new ArrayList<>());
        }
    }
}
