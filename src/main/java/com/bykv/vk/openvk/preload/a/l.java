/*
 * Base for tasks that receive a map of named branches to step lists as their single argument. The
 * nested builder registers branches under unique names and packs its map, a config object and the
 * task class into an h_2 step. The static check tells whether a step list ends with an f_2 step.
 */
package com.bykv.vk.openvk.preload.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class l<IN, OUT> extends d<IN,OUT> {

    public static final class b_2 {
        private com.bykv.vk.openvk.preload.a.b.a_2 b;
        private Map<String, a_2> a = new HashMap<>();

        public final a_2 a(String branch) {
            // Branch names must be unique per builder; a repeat throws instead of replacing the
            // earlier steps.
            if (this.a.containsKey(branch)) {
                throw new IllegalArgumentException("duplicated branch name");
            }
            a_2 steps = new a_2();
            this.a.put(branch, steps);
            return steps;
        }

        public final h_2 a(Class<? extends l> taskClass) {
            return h_2.a_2.a()
                    .a(taskClass)
                    .a(this.a)
                    .a(this.b)
                    .b();
        }
    }

    public static final class a_2 {
        List<h_2> a = new ArrayList<>();

        public final a_2 a(h_2 step) {
            this.a.add(step);
            return this;
        }

        public final a_2 a(List<h_2> steps) {
            this.a.addAll(steps);
            return this;
        }
    }

    private Map<String, a_2> d;

    public final Map<String, a_2> a() {
        return d;
    }

    public static boolean a(List<h_2> stepList) {
        // An empty list returns false before any element is read.
        if (stepList.isEmpty()) {
            return false;
        }
        h_2 last = (h_2) androidx.appcompat.view.menu.a_2.c(1, stepList);
        return last.a == f_2.class;
    }

    @Override
    public final void a(Object... args) {
        // The parent's handling of the arguments runs first, before this check.
        super.a(args);
        // Only exactly one non-null argument is accepted. Null args, any other count, or a null
        // element end in IllegalStateException.
        if (args != null && args.length == 1) {
            Object arg = args[0];
            if (arg != null) {
                try {
                    // The raw Map cast checks only the outer type, so wrong key or value types
                    // surface later, when entries are read.
                    this.d = (Map) arg;
                } catch (ClassCastException ex) {
                    throw new IllegalArgumentException(ex);
                }
                return;
            }
        }
        throw new IllegalStateException("args error");
    }
}
