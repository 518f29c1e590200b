package app.energy2;

import async.ResumeCallback;

public interface RestrictionExecutor {

   /**
    * Takes a continuation, so execution can suspend before producing its result.
    */
   Object execute(RestrictionBuilder builder, ResumeCallback continuation);
}
