package common;

/** An entry of a fixed-size pool slot array (RingBuffer's default kind holds an array of them). */
public class PooledItem {
}
