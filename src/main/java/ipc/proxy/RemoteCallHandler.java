/*
 * Answers one kind of remote request per instance: the kind given at construction picks a branch
 * of dispatch, and every branch sends the handler one reply list. Kinds 0, 6, 7 and the default
 * run a binder transaction on the target's service wrapper or its options and read one int back as
 * a boolean. Kinds 1, 2 and 4 take a string id from the request list and ask the target for the
 * matching item, group or entry. Kind 3 asks the target for its state, and kind 5 encodes the
 * wrapper's current state. A Throwable raised inside a branch's try block replaces the reply with
 * an error list.
 */
package ipc.proxy;

import android.os.Parcel;
import android.os.RemoteException;

import binder.OptionsInterface;
import binder.ServiceInterface;
import bridge.ServiceWrapper;
import app.channel.ChannelHandler;
import convert.Converter;
import errors.RemoteCallException;
import handlers.RequestHandler;
import options.OptionsWrapper;
import results.ErrorReplies;

import java.util.ArrayList;
import java.util.Objects;

public final class RemoteCallHandler implements RequestHandler
{
	/**
	 * Branch selector; 0 to 7 have their own cases, and any other value, negative ones included,
	 * runs the default branch.
	 */
	public final int kind;
	/**
	 * Supplies the service wrapper and the query methods that the branches call.
	 */
	public final ProxyController target;

	public RemoteCallHandler(ProxyController mediaControlProxyService, int k)
	{
		kind = k;
		target = mediaControlProxyService;
	}

	// Each kind answers one request; any failure is turned into an error reply.
	@Override
	public final void dispatch(Object request, ChannelHandler handler)
	{
		ServiceInterface service;
		// Starts true and is only cleared when a reply int is 0, so any nonzero int, such as 1 or
		// -1, reads as true; each call runs a single branch, so the value never carries over.
		boolean b = true;
		ServiceWrapper wrapper;
		switch(kind)
		{
			case 0:
				ArrayList result = new ArrayList();

				try
				{
					wrapper = target.wrapper;
					// Throws NullPointerException when the proxy holds no wrapper yet; the outer
					// catch turns that into an error reply.
					Objects.requireNonNull(wrapper);

					try
					{
						service = (ServiceInterface)wrapper.delegate;
						// Sends a freshly obtained request with transaction code 17 and returns
						// the reply parcel that is read below.
						Parcel parcel = service.transact(service.obtainRequest(), 17);

                        if (parcel.readInt() == 0)
                            b = false;

						// Recycles the reply parcel only after its int has been read, since
						// reading a recycled parcel is not allowed.
						parcel.recycle();
                    }
					catch (RemoteException e)
					{
						// Rewrapping the checked RemoteException lets it reach the outer Throwable
						// catch, so a failed transaction still produces a reply.
						throw new RemoteCallException(e);
					}

					// A successful reply is a one-element list whose index 0 holds the answer.
					result.add(0, Boolean.valueOf(b));
				}
				catch (Throwable taskExecutError)
				{
					// The whole list is replaced by the wrapped error, so the handler never
					// receives a partial result.
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 1:
				result = new ArrayList();
				// The id is read before the try block, so a request that is not a list with a
				// String at index 0 throws out of dispatch instead of becoming an error reply.
				String itemId = (String)((ArrayList)request).get(0);

				try
				{
					result.add(0, target.queryItem(itemId));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 2:
				result = new ArrayList();
				String groupId = (String)((ArrayList)request).get(0);

				try
				{
					result.add(0, target.queryGroup(groupId));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 3:
				result = new ArrayList();

				try
				{
					result.add(0, target.queryState());
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 4:
				result = new ArrayList();
				String entryId = (String)((ArrayList)request).get(0);

				try
				{
					result.add(0, target.queryEntry(entryId));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 5:
				result = new ArrayList();

				try
				{
					wrapper = target.wrapper;
					Objects.requireNonNull(wrapper);
					// Unlike the transaction branches, this one reads the state straight from the
					// wrapper and encodes it before replying.
					result.add(0, Converter.encode(wrapper.currentState()));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 6:
				result = new ArrayList();

				try
				{
					wrapper = target.wrapper;
					Objects.requireNonNull(wrapper);
					OptionsWrapper options = wrapper.options();
					// The wrapper may have no options object; this check sends that case to the
					// error reply instead of failing on the cast below.
					Objects.requireNonNull(options);

					try
					{
						OptionsInterface optionsProxy = (OptionsInterface)options.delegate;
						Parcel parcel = optionsProxy.transact(optionsProxy.obtainRequest(), 15);

                        if (parcel.readInt() == 0)
                            b = false;

						parcel.recycle();
                    }
					catch (RemoteException e)
					{
						throw new RemoteCallException(e);
					}

					result.add(0, Boolean.valueOf(b));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			case 7:
				result = new ArrayList();

				try
				{
					wrapper = target.wrapper;
					Objects.requireNonNull(wrapper);
					OptionsWrapper options = wrapper.options();
					Objects.requireNonNull(options);

					try
					{
						OptionsInterface optionsProxy = (OptionsInterface)options.delegate;
						Parcel parcel = optionsProxy.transact(optionsProxy.obtainRequest(), 9);

                        if (parcel.readInt() == 0)
                            b = false;

						parcel.recycle();
                    }
					catch (RemoteException e)
					{
						throw new RemoteCallException(e);
					}

					result.add(0, Boolean.valueOf(b));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;

			// Also reached by every kind outside 0 to 7; this branch sends transaction code 12 to
			// the options interface.
			default:
				result = new ArrayList();

				try
				{
					wrapper = target.wrapper;
					Objects.requireNonNull(wrapper);
					OptionsWrapper options = wrapper.options();
					Objects.requireNonNull(options);

					try
					{
						OptionsInterface optionsProxy = (OptionsInterface)options.delegate;
						Parcel parcel = optionsProxy.transact(optionsProxy.obtainRequest(), 12);

                        if (parcel.readInt() == 0)
                            b = false;

						parcel.recycle();
                    }
					catch (RemoteException e)
					{
						throw new RemoteCallException(e);
					}

					result.add(0, Boolean.valueOf(b));
				}
				catch (Throwable taskExecutError)
				{
					result = ErrorReplies.wrap(taskExecutError);
				}

				handler.reply(result);
			break;
		}
	}
}
