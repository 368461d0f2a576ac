package yd;

/** Library leftover: a completable job (active); R(value) completes it. */
public class r_2 {
    public boolean active;
    public boolean completed;
    public Object value;

    public r_2(boolean active) {
        this.active = active;
    }

    public boolean R(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }
}
