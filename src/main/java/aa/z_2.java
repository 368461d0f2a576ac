package aa;

/** Library leftover: the value type WallpaperHelper's abstract onValue receives. */
public class z_2 {
}
