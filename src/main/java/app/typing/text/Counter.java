/*
 * Holds three int tallies that start at zero; only count has an increment method.
 */
package app.typing.text;

public class Counter {
    public int streak;
    public int count;
    public int misses;

    public Counter() {
        this.streak = 0;
        this.count = 0;
        this.misses = 0;
    }

    public void increment() {
        this.count++;
    }
}
