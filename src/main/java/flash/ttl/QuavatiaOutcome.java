/*
 * Pairs the TtlInput of a run with its list of quavatia results; only the result list is rejected
 * when null.
 */
package flash.ttl;

import checks.Preconditions;

import java.util.List;

public final class QuavatiaOutcome {
  public QuavatiaOutcome(TtlInput input, List results) {
    Preconditions.checkNotNull(results, "quavatiaResults");
    this.input = input;
    this.quavatiaResults = results;
  }

  public final TtlInput input;
  public final List quavatiaResults;
}
