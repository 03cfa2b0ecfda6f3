/*
 * Empty public class whose implicit no-arg constructor allows reflective creation.
 */
package games.my.mrgs.showcase.internal;

public final class ShowcaseDiagnostic {
}
