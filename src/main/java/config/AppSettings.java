package config;

/** The measurement settings an upload component reads. */
public class AppSettings {
}
