/*
 * Holds the registry of planted log trees and the base class they extend. plant appends under a
 * lock and republishes trees as a new array; Tree subclasses supply only log, while debug, info
 * and error route through prepareLog, which formats the message and attaches any stack trace
 * before calling log.
 */
package app.log;

import app.util.text.builder.StringBuilders;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Timber {
    public static final Tree[] EMPTY_TREES = new Tree[0];
    public static final List<Tree> FOREST = new ArrayList<>();
    /**
     * Swapped for a new array on each plant rather than changed in place, so readers iterate a
     * stable snapshot without locking.
     */
    public static volatile Tree[] trees;
    public static final Tree UPROOTED = new ForestTree();

    static {
        Tree[] treeArr = EMPTY_TREES;
        trees = treeArr;
    }

    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        } else if (tree != UPROOTED) {
            // Locking FOREST keeps two concurrent plants from losing an addition when the array is
            // rebuilt.
            synchronized (FOREST) {
                FOREST.add(tree);
                trees = FOREST.toArray(new Tree[FOREST.size()]);
            }
        } else {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
    }

    public static abstract class Tree {
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void log(int i, String str, String str2, Throwable th);

        public void debug(String str, Object... objArr) {
            prepareLog(3, null, str, objArr);
        }

        public void info(String str, Object... objArr) {
            prepareLog(4, null, str, objArr);
        }

        public void error(Throwable th) {
            prepareLog(6, th, null, new Object[0]);
        }

        public final String stackTraceToString(Throwable th) {
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            th.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }

        public final void prepareLog(int i, Throwable th, String str, Object... objArr) {
            String str2 = this.explicitTag.get();
            // The tag is one-shot: removing it means it applies to this single message on this
            // thread only.
            if (str2 != null) {
                this.explicitTag.remove();
            }
            // Empty and null messages are treated alike; with no throwable either nothing is
            // logged, otherwise the stack trace becomes the message.
            if (str != null && str.length() == 0) {
                str = null;
            }
            if (str == null) {
                if (th == null) {
                    return;
                }
                str = stackTraceToString(th);
            } else {
                if (objArr != null && objArr.length > 0) {
                    str = String.format(str, objArr);
                }
                if (th != null) {
                    StringBuilder builder = StringBuilders.of(str, "\n");
                    builder.append(stackTraceToString(th));
                    str = builder.toString();
                }
            }
            log(i, str2, str, th);
        }
    }
}
