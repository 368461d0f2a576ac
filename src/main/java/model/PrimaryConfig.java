package model;

/** First half of an app.config.ConfigPair; the pair reads nothing from it. */
public class PrimaryConfig {
}
