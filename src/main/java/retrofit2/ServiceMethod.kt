/*
 * Turns one service-interface invocation into the value the caller receives. adapt bundles the
 * request factory, arguments, call factory and response converter into a RequestInvocation, and
 * each subclass's adaptCall decides what to return. CallAdapted returns whatever its call adapter
 * produces. AwaitResponse and Await read the suspend function's continuation from the last
 * argument, enqueue the adapted call and suspend until a callback resumes the caller. In both,
 * cancelling the coroutine cancels the underlying call.
 */
package retrofit2

import b5.CallFactory
import b5.ResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import p5.AwaitCallback
import p5.AwaitNullableCallback
import p5.Call
import p5.CallAdapter
import p5.Converter
import p5.InvocationHandlerAdapter
import p5.RequestFactory
import p5.RequestInvocation
import p5.ResponseCallback
import t4.CancellableContinuation

abstract class ServiceMethod<ResponseT : Any, ReturnT : Any?>(
  @JvmField val requestFactory: RequestFactory,
  @JvmField val callFactory: CallFactory.Builder,
  @JvmField val responseConverter: Converter<ResponseBody, ResponseT>,
) : InvocationHandlerAdapter<ReturnT>() {

  @Suppress("UNCHECKED_CAST")
  final override fun adapt(args: Array<Any?>): ReturnT {
    // The result is cast unchecked, so a ReturnT mismatch only surfaces as a ClassCastException
    // where the caller uses it.
    return adaptCall(
      RequestInvocation(
        requestFactory,
        args,
        callFactory,
        responseConverter,
      ),
      args,
    ) as ReturnT
  }

  /**
   * The raw arguments are passed along so the suspending variants can take their continuation from
   * the end of the array.
   */
  abstract fun adaptCall(call: RequestInvocation, args: Array<Any?>): Any?

  class CallAdapted<ResponseT : Any, ReturnT : Any?>(
    requestFactory: RequestFactory,
    callFactory: CallFactory.Builder,
    responseConverter: Converter<ResponseBody, ResponseT>,
    @JvmField val callAdapter: CallAdapter<ResponseT, ReturnT>,
  ) : ServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: RequestInvocation, args: Array<Any?>): Any? {
      return callAdapter.adapt(call)
    }
  }

  /**
   * Differs from Await only in resuming through ResponseCallback, and it has no nullable variant.
   */
  class AwaitResponse<ResponseT : Any> (
    requestFactory: RequestFactory,
    callFactory: CallFactory.Builder,
    responseConverter: Converter<ResponseBody, ResponseT>,
    @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
  ) : ServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: RequestInvocation, args: Array<Any?>): Any? {
      val call = callAdapter.adapt(call)

      @Suppress("UNCHECKED_CAST")
      val continuation = args[args.size - 1] as Continuation<Any?>
      return try {
        // Suspends the caller until the enqueued call delivers its response or is cancelled.
        val cancellable = CancellableContinuation(1, continuation.intercepted())
        // The cancel hook is registered before enqueue, so a coroutine cancelled while the request
        // is in flight also cancels the network call.
        cancellable.invokeOnCancellation { call.cancel() }
        call.enqueue(ResponseCallback(cancellable))
        cancellable.getResult()
      } catch (e: Exception) {
        // Exceptions raised while setting up or enqueuing are handed to suspendAndThrow together
        // with the continuation instead of being thrown directly from here.
        KotlinExtensions.suspendAndThrow(e, continuation)
      }
    }
  }

  class Await<ResponseT : Any> (
    requestFactory: RequestFactory,
    callFactory: CallFactory.Builder,
    responseConverter: Converter<ResponseBody, ResponseT>,
    @JvmField val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
    @JvmField val isNullable: Boolean = false,
  ) : ServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: RequestInvocation, args: Array<Any?>): Any? {
      val call = callAdapter.adapt(call)
      @Suppress("UNCHECKED_CAST")
      val continuation = args[args.size - 1] as Continuation<Any?>
      return try {
        // Suspends the caller until the enqueued call delivers its body or is cancelled.
        if (isNullable) {
          val cancellable = CancellableContinuation(1, continuation.intercepted())
          cancellable.invokeOnCancellation { call.cancel() }
          call.enqueue(AwaitNullableCallback(cancellable))
          cancellable.getResult()
        } else {
          val cancellable = CancellableContinuation(1, continuation.intercepted())
          cancellable.invokeOnCancellation { call.cancel() }
          call.enqueue(AwaitCallback(cancellable))
          cancellable.getResult()
        }
      } catch (e: Exception) {
        KotlinExtensions.suspendAndThrow(e, continuation)
      }
    }
  }

}
