/*
 * Keeps the progress of one suspended getSignature call on a given AesSignature. On resume,
 * invokeSuspend stores the incoming value and calls getSignature on that same instance with this
 * object, so the call continues from where it paused.
 */
package biz.selrevio.pilot.app.login;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class LoginContinuation extends BaseContinuation
{
    int savedInt;
    Object savedState;
    Object savedArg;
    int label;
    Object result;
    final AesSignature signature;
    
    public LoginContinuation(final AesSignature signature, final Continuation continuation) {
        super(continuation);
        this.signature = signature;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.signature.getSignature(this);
    }
}
