// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.
package androidx.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Constraints passed to setConstraints are dropped, so only the worker class, input, delay and
 * tags reach WorkManager.
 */
public final class OneTimeWorkRequest {
    final Class<? extends Worker> workerClass;
    final Data input;
    final long delayMillis;
    final Set<String> tags;

    private OneTimeWorkRequest(Builder builder) {
        workerClass = builder.workerClass;
        input = builder.input;
        delayMillis = builder.delayMillis;
        tags = builder.tags;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private Data input = new Data(new HashMap<>());
        private long delayMillis;
        private final Set<String> tags = new HashSet<>();

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data input) {
            this.input = input;
            return this;
        }

        public Builder setConstraints(Constraints constraints) {
            return this;
        }

        public Builder setInitialDelay(long delay, TimeUnit unit) {
            delayMillis = unit.toMillis(delay);
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
