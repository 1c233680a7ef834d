package app.settings;

/** A screen told about the X5 core install result. */
public interface InstallCallback {
}
