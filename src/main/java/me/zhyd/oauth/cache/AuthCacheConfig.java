package me.zhyd.oauth.cache;

/**
 * <p>AuthCacheConfig class.</p>
 *
 */
public class AuthCacheConfig {

    /**
     * 默认缓存过期时长，单位：毫秒，默认三分钟
     * <p>
     * 由于 {@link me.zhyd.oauth.cache.AuthDefaultStateCache} 默认实现使用了map来存放缓存，
     * 因此需要防止高并发下，大量数据同时存储到map中，导致内存溢出
     */
    public static long timeout = 3 * 60 * 1000;

    /**
     * 定时清理已过期的 State 缓存，默认：true
     * <p>
     * 设为true，代表开始就启动一个定时任务，每 {@link #timeout} 毫秒清理一次
     */
    public static boolean schedulePrune = true;
}
