/*
 * Settings view: reading and cleaning the cache, a clean error, the cache size as text, and
 * logout.
 */
package com.evsalia.secretchat.contract;

public interface SettingContract {

    interface View2 {
        void showCleaningCache();

        void showReadingCache();

        void showCleanCacheError(String error);

        void showCacheSize(String cacheSize);

        void onLogoutSuccess();
    }
}
