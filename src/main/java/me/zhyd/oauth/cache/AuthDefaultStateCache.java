/*
 * Enum singleton that implements the state cache by passing every call straight to one
 * AuthDefaultCache it owns.
 */
package me.zhyd.oauth.cache;

/**
 * <p>AuthDefaultStateCache class.</p>
 *
 */
public enum AuthDefaultStateCache implements AuthStateCache {

    /**
     * 单例
     */
    INSTANCE;

    /**
     * One instance shared by all callers of INSTANCE; the two cache overloads differ only in
     * whether an explicit timeout is passed on.
     */
    private AuthCache authCache = new AuthDefaultCache();

    /**
     * {@inheritDoc}
     */
    @Override
    public void cache(String key, String value) {
        authCache.set(key, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cache(String key, String value, long timeout) {
        authCache.set(key, value, timeout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String get(String key) {
        return authCache.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey(String key) {
        return authCache.containsKey(key);
    }
}
