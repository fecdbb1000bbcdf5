/*
 * Stand-in for Intercom's UserAttributes (io.intercom.android:intercom-sdk-base), which the
 * registry doesn't serve. The builder only collects the attributes in a map.
 */
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder stores each attribute in a map that nothing reads, so in this stub no attribute goes
 * anywhere, unlike Intercom, where updateUser sends them to its service.
 */
public class UserAttributes {
    private final Map<String, Object> attributes;

    UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withLanguageOverride(String language) {
            attributes.put("language_override", language);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            attributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(attributes);
        }
    }
}
