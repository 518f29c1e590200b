/*
 * Writes session events as JSON files inside per-session directories and gathers report files.
 * Each event is encoded, named from an atomic counter with zero padding, and written as UTF-8; the
 * session's event files are then trimmed to the configured maximum by deleting from the front of
 * their eventFileOrder sort. Report listing sorts priority and native reports together and appends
 * the separately sorted regular reports after them.
 */
package app.crash;

import android.util.Log;

import app.attribute.SessionEvent;

import comparators.FileComparator;

import encoding.JsonEncoder;

import filters.EventFileFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import reports.ReportJsonTransform;

import settings.SettingsProvider;

public final class CrashEventStore {
    public static final int maxEventsPerSession = 15;
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final ReportJsonTransform encoderFactory = new ReportJsonTransform();
    public static final FileComparator fileComparator = FileComparator.reportFileOrder;
    public static final EventFileFilter eventFileFilter = EventFileFilter.events;
    /**
     * persistEvent may be called from several threads; getAndIncrement gives each event its own
     * number for the life of this store.
     */
    public final AtomicInteger eventCounter;
    public final SessionFileStore fileStore;

    public final SettingsProvider settingsProvider;

    public CrashEventStore(SessionFileStore fileStore, SettingsProvider settingsProvider) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8; the stream is
     * closed even if a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray(), utf8);
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Replaces any existing content with the UTF-8 encoding of the string; closing in finally
     * flushes the data even when write throws.
     */
    public static void writeFile(File file, String content) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8);
        try {
            outputStreamWriter.write(content);
        } finally {
            outputStreamWriter.close();
        }
    }

    /**
     * The boolean that File.delete returns is not checked, so this returns normally whether or not
     * each file was removed.
     */
    public final void deleteFiles(List<File> list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    public final List<File> getAllEventFiles() {
        ArrayList arrayList = new ArrayList();
        // Priority and native reports are sorted together and placed ahead of the separately
        // sorted regular reports, so they always come first whatever the comparator says.
        arrayList.addAll(this.fileStore.getPriorityReportFiles());
        arrayList.addAll(this.fileStore.getNativeReportFiles());
        List list = this.fileStore.getReportFiles();
        FileComparator comparator = fileComparator;
        Collections.sort(arrayList, comparator);
        Collections.sort(list, comparator);
        arrayList.addAll(list);
        return arrayList;
    }

    public final SortedSet<String> listSessionIds() {
        // Session ids are the entry names of the sessions directory, returned in descending string
        // order.
        return new TreeSet(SessionFileStore.toList(((File) this.fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(SessionEvent event, String sessionId, boolean withSuffix) {
        FileComparator comparator;
        // The limit is read from the current settings on each call, so a settings change applies
        // from the next event.
        int maxEvents = this.settingsProvider.getSettings().sessionData.maxEvents;
        Objects.requireNonNull(encoderFactory);
        JsonEncoder encoder = ReportJsonTransform.encoder;
        Objects.requireNonNull(encoder);
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException ignored) {
            // Whatever was written before the failure is persisted.
        }
        String json = stringWriter.toString();
        int andIncrement = this.eventCounter.getAndIncrement();
        // Padding to ten digits makes the names sort as text in numeric order: counter 42 gives
        // event0000000042, or event0000000042_ when withSuffix is set.
        String fileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)) + (withSuffix ? "_" : "");
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            // A write failure is logged but not rethrown, and the trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        List<File> list = SessionFileStore.toList(this.fileStore.getSessionDir(sessionId).listFiles(EventFileFilter.sessionEvents));
        comparator = FileComparator.eventFileOrder;
        Collections.sort(list, comparator);
        int size = list.size();
        // Files are deleted from the start of the sorted list until at most maxEvents remain. For
        // example, 18 files with a limit of 15 removes the first 3, and an empty list deletes
        // nothing.
        for (File file : list) {
            if (size <= maxEvents) {
                return;
            }
            SessionFileStore.recursiveDelete(file);
            size--;
        }
    }

}
