// Stand-in for Firebase Crashlytics under another of the app's names; see crashreport.CrashReporter.
// getInstance() is inherited, so this name shares the one reporter.
package reporting;

public class CrashReporter extends crashreport.CrashReporter {
}
