/*
 * Wraps typed request payloads as service transactions and queues them on a TransactionEngine that
 * each dispatcher creates for itself. The constructor builds that engine, then installs as its
 * listener an object built over the same engine and a new ResultParser. Each public method picks a
 * factory on QueryServiceCall, CommandServiceCall or BasicServiceCall and spreads the payload's
 * fields into it. It then passes the transaction to the private send helper, which may cache the
 * payload under a tag, attaches the payload's RequestGroup as the callback and enqueues the
 * transaction. Callers get back the transaction's short id.
 */
package com.sylevo.protocol;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.response.AccountRequest;
import com.sylevo.lottery.response.AccountRequest2;
import com.sylevo.lottery.response.AccountRoleRequest;
import com.sylevo.lottery.response.AddressRequest;
import com.sylevo.lottery.response.AmountRequest;
import com.sylevo.lottery.response.ArticleRequest;
import com.sylevo.lottery.response.AuthorRequest;
import com.sylevo.lottery.response.BankCardRequest;
import com.sylevo.lottery.response.BookQuery;
import com.sylevo.lottery.response.ChangePasswordRequest;
import com.sylevo.lottery.response.ChannelRequest;
import com.sylevo.lottery.response.ChatSessionRequest;
import com.sylevo.lottery.response.CodeQuery;
import com.sylevo.lottery.response.CodeRequest;
import com.sylevo.lottery.response.CodeRequest2;
import com.sylevo.lottery.response.ContactRequest;
import com.sylevo.lottery.response.ContactRequest2;
import com.sylevo.lottery.response.ContentRequest;
import com.sylevo.lottery.response.CountRequest;
import com.sylevo.lottery.response.DateRangeRequest;
import com.sylevo.lottery.response.DeviceInfoRequest;
import com.sylevo.lottery.response.FeedPostRequest;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.FlagRequest2;
import com.sylevo.lottery.response.GroupRequest;
import com.sylevo.lottery.response.HeaderRequest;
import com.sylevo.lottery.response.HeartbeatRequest;
import com.sylevo.lottery.response.HostRequest;
import com.sylevo.lottery.response.ItemQuery;
import com.sylevo.lottery.response.ItemRequest;
import com.sylevo.lottery.response.KeyValueRequest;
import com.sylevo.lottery.response.KindRequest;
import com.sylevo.lottery.response.LevelRequest;
import com.sylevo.lottery.response.ListQueryRequest;
import com.sylevo.lottery.response.ListRequest;
import com.sylevo.lottery.response.LogoutRequest;
import com.sylevo.lottery.response.MediaRequest;
import com.sylevo.lottery.response.MemberProfileRequest;
import com.sylevo.lottery.response.MessageListRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.lottery.response.NoticeRequest;
import com.sylevo.lottery.response.PagedQuery;
import com.sylevo.lottery.response.PagedRequest;
import com.sylevo.lottery.response.PairRequest;
import com.sylevo.lottery.response.PayRequest;
import com.sylevo.lottery.response.PingRequest;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.lottery.response.PlatformTokenRequest;
import com.sylevo.lottery.response.ProductListRequest;
import com.sylevo.lottery.response.ProfileRequest;
import com.sylevo.lottery.response.ProfileRequest2;
import com.sylevo.lottery.response.QuitRequest;
import com.sylevo.lottery.response.RangeRequest;
import com.sylevo.lottery.response.RegionRequest;
import com.sylevo.lottery.response.RegisterRequest;
import com.sylevo.lottery.response.RemarkRequest;
import com.sylevo.lottery.response.ReportRequest;
import com.sylevo.lottery.response.RoomInfoRequest;
import com.sylevo.lottery.response.SearchPageRequest;
import com.sylevo.lottery.response.SearchRequest;
import com.sylevo.lottery.response.SearchRequest2;
import com.sylevo.lottery.response.SecretRequest;
import com.sylevo.lottery.response.SizeRequest;
import com.sylevo.lottery.response.StatsRequest;
import com.sylevo.lottery.response.StatusRequest;
import com.sylevo.lottery.response.SuggestRequest;
import com.sylevo.lottery.response.TextRequest;
import com.sylevo.lottery.response.TicketRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.lottery.response.TokenTypeRequest;
import com.sylevo.lottery.response.TopicRequest;
import com.sylevo.lottery.response.TopicRequest2;
import com.sylevo.lottery.response.UploadRequest;
import com.sylevo.lottery.response.UserDetailRequest;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.lottery.response.VersionRequest;
import com.sylevo.lottery.service.BasicServiceCall;
import com.sylevo.lottery.service.CommandServiceCall;
import com.sylevo.lottery.service.QueryServiceCall;
import com.sylevo.app.ticket.ClientConfig;
import com.zentarex.transaction.AsyncTransaction;
import com.zentarex.transaction.EventCallback;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.request.ResultParser;

/**
 * Each constructed instance makes its own TransactionEngine instead of sharing one. Transactions
 * sent through two dispatchers therefore sit on separate queues with separate listeners.
 */
public final class RequestDispatcher {
    /**
     * Held for the dispatcher's lifetime and passed as the first argument to every factory call
     * below, so each transaction is built against the Context given at construction.
     */
    private Context context;
    /**
     * Package-private and handed to every factory as well as used for enqueue. A transaction is
     * thus both built with this engine and queued on it, and getQueue returns this same object.
     */
    TransactionEngine queue;

    /**
     * Order matters here: the engine must exist before the listener is built, because the
     * listener's constructor takes the engine. Only after that can the listener be attached back
     * to it.
     */
    public RequestDispatcher(Context context) {
        this.context = context;
        this.queue = new TransactionEngine();
        // The listener class has the same simple name as this class but lives in
        // com.sylevo.caibo.service. The fully qualified name is needed because the simple name
        // here refers to this dispatcher.
        com.sylevo.caibo.service.RequestDispatcher listener = new com.sylevo.caibo.service.RequestDispatcher(this.queue, new ResultParser());
        // The engine and listener refer to each other: the listener was built with the engine, and
        // now the engine is given the listener. Both are created fresh per dispatcher.
        this.queue.setListener(listener);
    }

    // Caches the payload under a non-empty tag, attaches the group and enqueues the transaction.
    private short send(AsyncTransaction transaction, RequestGroup group, String tag, BaseResponse request) {
        // Caching needs all three conditions: a non-null tag, a tag that is not zero-length, and a
        // non-null payload. For example, sendRecord passes null tag and null payload, so nothing
        // is cached. A call like send("home", payload) caches the payload under "home". A
        // zero-length tag skips the cache, yet the transaction is still enqueued below.
        if (!(tag == null || tag.equals("") || request == null)) {
            CaiboApp.putCache(tag, request);
        }
        // The group may be null (sendRecord passes null), and it is set regardless. It is attached
        // before enqueue, so the callback is already on the transaction when it enters the queue.
        transaction.setCallback(group);
        // The enqueue happens whether or not the cache step ran. Skipping the cache never stops
        // the request from being sent.
        this.queue.enqueue(transaction);
        // The id is read after enqueue. The public wrappers return getId() from the same
        // transaction object they passed in.
        return transaction.getId();
    }

    /**
     * Returns the engine created in the constructor, the one every transaction from this
     * dispatcher is built with and queued on.
     */
    public final TransactionEngine getQueue() {
        return this.queue;
    }

    /**
     * Result delivery here goes through the EventCallback argument rather than a RequestGroup. The
     * helper receives a null group, null tag and null payload, so nothing is cached and the
     * callback slot is set to null. The tag is consumed by the factory, not by the cache.
     */
    public final short sendRecord(ClientConfig cfg, String tag, EventCallback listener) {
        // The fixed value 2560 is passed as a factory argument alongside cfg, tag and listener.
        // sendWithGroupTag passes 1560 in the same position.
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, 2560, cfg, tag, listener);
        // All three nulls route through the helper's no-cache path. Only setCallback(null) and the
        // enqueue take effect.
        send(txn, null, null, null);
        return txn.getId();
    }

    /**
     * This overload has no tag parameter. The payload's own getTag() goes into the factory, but
     * the helper receives a null tag, so a TopicRequest is never cached here even though it is
     * passed as the request.
     */
    public final short send(TopicRequest payload) {
        // The topic, body, key and payload tag are passed positionally, after the request type.
        // Their order must follow the factory's parameter list.
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTopic(), payload.getBody(), payload.getRequestKey(), payload.getTag());
        send(txn, payload.getGroup(), null, payload);
        return txn.getId();
    }

    /**
     * The factory takes only cfg besides context and engine. The caller's group becomes the
     * callback, and the null tag and payload keep this request out of the cache.
     */
    public final short sendWithGroup(RequestGroup group, ClientConfig cfg) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, cfg);
        send(txn, group, null, null);
        return txn.getId();
    }

    /**
     * Like sendRecord, but it delivers results through the given group, and its factory call
     * carries 1560 and no listener. The tag goes into the transaction only; nothing is cached.
     */
    public final short sendWithGroupTag(RequestGroup group, ClientConfig cfg, String tag) {
        // Casting null to EventCallback tells the compiler which create overload to bind. An
        // uncast null can be ambiguous when several overloads accept a reference type in that
        // position.
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, 1560, cfg, tag, (EventCallback) null);
        send(txn, group, null, null);
        return txn.getId();
    }

    /**
     * Typed overloads from here on share one shape: build the transaction from payload fields,
     * then call the helper with payload.getGroup(), the caller's tag and the payload itself. The
     * tag parameter matters only for caching; the payload's fields carry what the request sends.
     */
    public final short send(String tag, TitleRequest payload) {
        // Uses CommandServiceCall.build rather than create. The arguments are the type, the key,
        // then the title.
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getTitle());
        // Grouping and caching happen only after the factory returns. A factory that throws leaves
        // nothing cached and nothing enqueued.
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The count and limit come before the request key here. Positional order has to match the
     * chosen create signature exactly.
     */
    public final short send(String tag, CountRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getCount(), payload.getLimit(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The keyword comes before offset and size. The key sits second, directly after the request
     * type.
     */
    public final short send(String tag, ItemQuery payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getKeyword(), payload.getOffset(), payload.getSize());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The request type is cast to int before the call, so the factory receives an int whatever
     * type the getter returns. The same cast appears for FlagRequest, ProfileRequest and
     * PingRequest2.
     */
    public final short send(String tag, NameRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, (int) payload.getRequestType(), payload.getName(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Only the type and the three address fields are passed. No request key goes into this factory
     * call, unlike most overloads.
     */
    public final short send(String tag, AddressRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getStreet(), payload.getCity(), payload.getZip());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Two different tags are involved: payload.getTag() is sent as request data, while the
     * method's tag parameter only decides caching in the helper.
     */
    public final short send(String tag, FlagRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, (int) payload.getRequestType(), payload.getTag(), payload.getMode(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The account, password and status are passed before the request key.
     */
    public final short send(String tag, AccountRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getAccount(), payload.getPassword(), payload.getStatus(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * No request type is passed. The call starts with the query and passes twelve payload values,
     * ending with the token and then the key.
     */
    public final short send(String tag, ListRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getQuery(), payload.getSort(), payload.getPage(), payload.getPageSize(), payload.getPageOffset(), payload.getTotal(), payload.getFlags(), payload.getRetries(), payload.getTimeout(), payload.getVersion(), payload.getToken(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The first and second values are passed between the type and the key.
     */
    public final short send(String tag, PairRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getFirst(), payload.getSecond(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The contact fields follow the type and key. Their order is name, email, phone, address,
     * city, country, which differs from ContactRequest2's order.
     */
    public final short send(String tag, ContactRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getName(), payload.getEmail(), payload.getPhone(), payload.getAddress(), payload.getCity(), payload.getCountry());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * A minimal query: type, code, then key.
     */
    public final short send(String tag, CodeRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getCode(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Two key-like values are sent: getRequestKey() and then getKey(). They travel as separate
     * positional arguments at the end.
     */
    public final short send(String tag, StatsRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getLabel(), payload.getMax(), payload.getCount(), payload.getRequestKey(), payload.getKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The book fields plus year and limit come before the request key, which is last.
     */
    public final short send(String tag, BookQuery payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTitle(), payload.getAuthor(), payload.getIsbn(), payload.getPublisher(), payload.getYear(), payload.getLimit(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The amount and balance sit between the type and the key.
     */
    public final short send(String tag, AmountRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getAmount(), payload.getBalance(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Uses QueryServiceCall.build, with the remark before the key.
     */
    public final short send(String tag, RemarkRequest payload) {
        QueryServiceCall txn = QueryServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRemark(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * PingRequest goes through CommandServiceCall.create with just type and key. PingRequest2,
     * QuitRequest and HeartbeatRequest send the same two values through other factories or
     * classes.
     */
    public final short send(String tag, PingRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, ProfileRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, (int) payload.getRequestType(), payload.getNickname(), payload.getAvatar(), payload.getRequestKey(), payload.getSignature());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The whole payload is handed to the factory, so the choice of fields to send happens inside
     * QueryServiceCall. The payload is also passed to the helper for its group and for caching.
     */
    public final short send(String tag, LogoutRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Whole-payload form again; the factory overload is picked by the static type HostRequest.
     */
    public final short send(String tag, HostRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Whole-payload form, selected by the VersionRequest parameter type.
     */
    public final short send(String tag, VersionRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Uses create; sendAlternate(TicketRequest) passes the identical argument list through build
     * instead. The two differ only in the factory method called.
     */
    public final short send(String tag, TicketRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getFromCity(), payload.getSeatType(), payload.getToCity(), payload.getFromDate(), payload.getToDate(), payload.getTicketClass(), payload.getPassengerName(), payload.getPhone());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * CommandServiceCall.build with keyword, category and region after the key. SearchRequest2
     * uses build but puts the key last.
     */
    public final short send(String tag, SearchRequest payload) {
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getKeyword(), payload.getCategory(), payload.getRegion());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Whole-payload form, selected by the LevelRequest type.
     */
    public final short send(String tag, LevelRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, SecretRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The status is the last argument here, after the key.
     */
    public final short send(String tag, StatusRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getStatus());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Goes through BasicServiceCall rather than the query or command classes. The name and three
     * dimensions lead, and the type and key come last.
     */
    public final short send(String tag, SizeRequest payload) {
        BasicServiceCall txn = BasicServiceCall.create(this.context, this.queue, payload.getName(), payload.getWidth(), payload.getHeight(), payload.getDepth(), payload.getRequestType(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Command create with the value placed after the key.
     */
    public final short send(String tag, ValueRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getValue());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The image, title, summary and thumbnail follow the key.
     */
    public final short send(String tag, MediaRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getImage(), payload.getTitle(), payload.getSummary(), payload.getThumbnail());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, CodeQuery payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, ChannelRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The min, max and step sit between the type and the key.
     */
    public final short send(String tag, RangeRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getMin(), payload.getMax(), payload.getStep(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, KindRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getKind(), payload.getName(), payload.getAlias(), payload.getNote());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, HeaderRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getHeader(), payload.getFooter());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Six upload fields follow the key, ending with the description and the URL.
     */
    public final short send(String tag, UploadRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getName(), payload.getType(), payload.getFile(), payload.getLevel(), payload.getDescription(), payload.getUrl());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Uses CommandServiceCall.compose. Three overloads go through compose: this one, CodeRequest2
     * and ChangePasswordRequest.
     */
    public final short send(String tag, RegionRequest payload) {
        CommandServiceCall txn = CommandServiceCall.compose(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getProvince(), payload.getCity(), payload.getDistrict());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The second BasicServiceCall path, with the item between the type and the key.
     */
    public final short send(String tag, ItemRequest payload) {
        BasicServiceCall txn = BasicServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getItem(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Nine payload values sit between the type and the key. They include this payload's own
     * getTag(), which is unrelated to the caching tag.
     */
    public final short send(String tag, PagedQuery payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getOffset(), payload.getLimit(), payload.getTitle(), payload.getAuthor(), payload.getTag(), payload.getNote(), payload.getPage(), payload.getCount(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, AuthorRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getName(), payload.getPhone(), payload.getEmail(), payload.getCompany(), payload.getPosition(), payload.getWebsite(), payload.getBio());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Command build with only the type and the key.
     */
    public final short send(String tag, HeartbeatRequest payload) {
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, TextRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getContent(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Command build with the username and password after the key.
     */
    public final short send(String tag, AccountRequest2 payload) {
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getUsername(), payload.getPassword());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Seven profile fields between the type and the key; ProfileRequest sends fewer and casts its
     * type.
     */
    public final short send(String tag, ProfileRequest2 payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getNickname(), payload.getAvatar(), payload.getCity(), payload.getSignature(), payload.getBirthday(), payload.getGender(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Uses create; sendAlternate(ArticleRequest) sends the same values through build.
     */
    public final short send(String tag, ArticleRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getTitle(), payload.getBody(), payload.getUrl(), payload.getTag());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, FlagRequest2 payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Ten contact fields after the key, in an order different from ContactRequest's.
     */
    public final short send(String tag, ContactRequest2 payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getName(), payload.getPhone(), payload.getEmail(), payload.getAddress(), payload.getZip(), payload.getCity(), payload.getProvince(), payload.getCountry(), payload.getCompany(), payload.getTitle());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Query create with only the int-cast type and the key. QuitRequest calls the same class
     * without the cast.
     */
    public final short send(String tag, PingRequest2 payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, (int) payload.getRequestType(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, TokenTypeRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The account and role sit between the type and the key.
     */
    public final short send(String tag, AccountRoleRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getAccount(), payload.getRole(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Four room fields, then the key last.
     */
    public final short send(String tag, RoomInfoRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRoomType(), payload.getRoomName(), payload.getRoomOwner(), payload.getRoomNotice(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The query and region sit between the type and the key, unlike SearchRequest, where the key
     * comes second.
     */
    public final short send(String tag, SearchRequest2 payload) {
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getQuery(), payload.getRegion(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Uses getReceiver() but no sender. sendAlternate(MessageListRequest) adds getSender(), so it
     * binds a different create overload.
     */
    public final short send(String tag, MessageListRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTitle(), payload.getPageSize(), payload.getPageIndex(), payload.getRequestKey(), payload.getSubject(), payload.getBody(), payload.getReceiver());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The type is passed without an int cast, so overload resolution uses the getter's declared
     * type.
     */
    public final short send(String tag, QuitRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Nine device fields follow the key, ending with the model and the network.
     */
    public final short send(String tag, DeviceInfoRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getUserId(), payload.getToken(), payload.getDeviceId(), payload.getAppVersion(), payload.getOsVersion(), payload.getChannel(), payload.getImei(), payload.getModel(), payload.getNetwork());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Compose with the code after the key.
     */
    public final short send(String tag, CodeRequest2 payload) {
        CommandServiceCall txn = CommandServiceCall.compose(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getCode());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Query build with the key and value before the request key.
     */
    public final short send(String tag, KeyValueRequest payload) {
        QueryServiceCall txn = QueryServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getKey(), payload.getValue(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, RegisterRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The only call to CommandServiceCall.prepare, with the order number and pay type after the
     * key.
     */
    public final short send(String tag, PayRequest payload) {
        CommandServiceCall txn = CommandServiceCall.prepare(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getOrderNo(), payload.getPayType());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The group notice is passed before the group id and name. This payload's getGroup() still
     * supplies the callback separately.
     */
    public final short send(String tag, GroupRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getGroupNotice(), payload.getGroupId(), payload.getGroupName(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, TopicRequest2 payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTopic(), payload.getSummary(), payload.getSource(), payload.getCover(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Six list fields, with the request key last.
     */
    public final short send(String tag, ListQueryRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getPageNo(), payload.getKeyword(), payload.getRegion(), payload.getSortField(), payload.getSortOrder(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, NoticeRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getType(), payload.getLevel(), payload.getTitle(), payload.getContent(), payload.getExtra(), payload.getRemark());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The name and mobile precede the paging and sort values.
     */
    public final short send(String tag, SearchPageRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getName(), payload.getMobile(), payload.getPageSize(), payload.getPageNo(), payload.getKeyword(), payload.getSortBy());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, PlatformTokenRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getToken(), payload.getPlatform(), payload.getFlag());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, ContentRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getContent(), payload.getTarget(), payload.getOption());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The request key is passed ahead of the request type here, the reverse of most overloads, so
     * the arguments must stay in this order to match the factory.
     */
    public final short send(String tag, MemberProfileRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestKey(), payload.getRequestType(), payload.getAvatar(), payload.getIntro(), payload.getName(), payload.getGender(), payload.getLocation());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Ten user fields between the type and the key.
     */
    public final short send(String tag, UserDetailRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getName(), payload.getSex(), payload.getIdNo(), payload.getPhone(), payload.getAge(), payload.getEmail(), payload.getLevel(), payload.getVip(), payload.getAddress(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The request key is second to last here, followed by getContent().
     */
    public final short send(String tag, FeedPostRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTitle(), payload.getTag(), payload.getItems(), payload.getCover(), payload.getCount(), payload.getType(), payload.getStatus(), payload.getRequestKey(), payload.getContent());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The key falls among the fields, before the version code and page size.
     */
    public final short send(String tag, ProductListRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getKeyword(), payload.getRegion(), payload.getCategory(), payload.getOrderBy(), payload.getPageNo(), payload.getGender(), payload.getStatus(), payload.getRequestKey(), payload.getVersionCode(), payload.getPageSize());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, ChatSessionRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    public final short send(String tag, SuggestRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The page size precedes the page number.
     */
    public final short send(String tag, PagedRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getPageSize(), payload.getPageNo());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The start and end dates sit between the type and the key.
     */
    public final short send(String tag, DateRangeRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getStartDate(), payload.getEndDate(), payload.getRequestKey());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Compose with the old password, then the new one.
     */
    public final short send(String tag, ChangePasswordRequest payload) {
        CommandServiceCall txn = CommandServiceCall.compose(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getOldPassword(), payload.getNewPassword());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Reads the public fields targetId, targetType and reason directly instead of calling getters.
     * The request key sits between targetType and reason.
     */
    public final short send(String tag, ReportRequest payload) {
        QueryServiceCall txn = QueryServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.targetId, payload.targetType, payload.getRequestKey(), payload.reason);
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * The card number, bank code and holder follow the key.
     */
    public final short send(String tag, BankCardRequest payload) {
        QueryServiceCall txn = QueryServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getCardNo(), payload.getBankCode(), payload.getCardHolder());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Same values and order as send(TicketRequest), but built through QueryServiceCall.build
     * instead of create.
     */
    public final short sendAlternate(String tag, TicketRequest payload) {
        QueryServiceCall txn = QueryServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getFromCity(), payload.getSeatType(), payload.getToCity(), payload.getFromDate(), payload.getToDate(), payload.getTicketClass(), payload.getPassengerName(), payload.getPhone());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Same arguments as send(ArticleRequest), routed through CommandServiceCall.build.
     */
    public final short sendAlternate(String tag, ArticleRequest payload) {
        CommandServiceCall txn = CommandServiceCall.build(this.context, this.queue, payload.getRequestType(), payload.getRequestKey(), payload.getTitle(), payload.getBody(), payload.getUrl(), payload.getTag());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }

    /**
     * Inserts getSender() between the body and the receiver. The extra argument selects a longer
     * create overload than the one send(MessageListRequest) uses.
     */
    public final short sendAlternate(String tag, MessageListRequest payload) {
        CommandServiceCall txn = CommandServiceCall.create(this.context, this.queue, payload.getRequestType(), payload.getTitle(), payload.getPageSize(), payload.getPageIndex(), payload.getRequestKey(), payload.getSubject(), payload.getBody(), payload.getSender(), payload.getReceiver());
        send(txn, payload.getGroup(), tag, payload);
        return txn.getId();
    }
}
